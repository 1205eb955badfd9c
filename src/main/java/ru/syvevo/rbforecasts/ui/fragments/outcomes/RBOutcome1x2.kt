/*
 * Holds a named row of three nullable coupon entries, keyed by the integer id it overrides from
 * DiffUtilModel.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.event.UIEventCouponModel

data class RBOutcome1x2(override val id: Int,
                        val name: String,
                        val w1: UIEventCouponModel?,
                        val x: UIEventCouponModel?,
                        val w2: UIEventCouponModel?) : DiffUtilModel<Int>()
