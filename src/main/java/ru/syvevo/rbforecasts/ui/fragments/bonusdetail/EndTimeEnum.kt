/*
 * Three states, each carrying a fixed string value; only NEW's value starts uppercase.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

enum class EndTimeEnum(public final val value: String) {
  PASS("pass"),
  
  SHOW("show"),
  
  NEW("New");
}
