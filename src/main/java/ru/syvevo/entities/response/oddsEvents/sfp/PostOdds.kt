/*
 * Gson parses odds as positional arrays, and these classes give them typed accessors. A PostOdds
 * object holds the raw rows and the externalRbIds map. OddsList turns each row into an OddsItem.
 * Each OddsItem turns its outcome map into OutcomeItem objects, and each OutcomeItem turns its
 * coefficient map into CoefficientItem objects. Most getters read a fixed index and cast it to
 * Number, since Gson yields Double for untyped numbers. On a failed cast or a missing index, a
 * getter prints the stack trace and returns null, so a bad element does not abort the whole read.
 */
package ru.syvevo.entities.response.oddsEvents.sfp

import com.google.gson.annotations.SerializedName

data class PostOdds(
    @SerializedName("odds")
    private val odds: List<List<Any?>>,
    @SerializedName("externalRbIds")
    private val externalRbIds: Map<Int, Int>,
    @SerializedName("version")
    val version: Int
) {

    /**
     * Builds a new OddsList on every read, which redoes its lazy items each time. Keep the
     * instance to reuse the parsed items.
     */
    val oddsList: OddsList get() = OddsList(odds = this.odds)

    val externalRbList: List<ExternalRb>
        get() = mutableListOf<ExternalRb>().apply {
            // Rebuilt on each read, with one ExternalRb per map entry in the map's iteration
            // order. Gson has already turned the JSON string keys into Int.
            this@PostOdds.externalRbIds.forEach { (providerId, rbId) ->
                add(element = ExternalRb(providerId = providerId, rbId = rbId))
            }
        }

    class OddsList(private val odds: List<List<Any?>>) {

        /**
         * Computed once per OddsList on first access, with one OddsItem per raw row in the same
         * order. Rows are not checked here.
         */
        val items: List<OddsItem> by lazy {
            mutableListOf<OddsItem>().apply {
                odds.forEach { this@apply.add(element = OddsItem(oddsItem = it)) }
            }
        }

        /**
         * Row positions are: 0 game, 1 Sportradar id, 2 merger id, 3 outcome map and 4 TV flag.
         * Getters re-read the row on each call. Index 0 needs a non-null number, while 1, 2 and 4
         * give null for JSON null.
         */
        class OddsItem(private val oddsItem: List<Any?>) {

            // Идентификатор связанной игры
            val gameId: Int? get() = try { (oddsItem[0] as Number).toInt() } catch (e: Exception) { e.printStackTrace(); null }

            // Идентификатор события в системе Sportradar. @Nullable
            val sportradarId: Int? get() = try { (oddsItem[1] as Number?)?.toInt() } catch (e: Exception) { e.printStackTrace(); null }

            // Идентификатор для мержа событий, совпадающих в разных источниках данных
            val contentMergerId: Int? get() = try { (oddsItem[2] as Number?)?.toInt() } catch (e: Exception) { e.printStackTrace(); null }

            // Исходы вида: outcome_id => кортеж исхода
            @Suppress("UNCHECKED_CAST")
            private val outcomes: Map<String, List<Any?>>? get() = try { oddsItem[3] as Map<String, List<Any?>> } catch (e: Exception) { e.printStackTrace(); null }

            // Признак наличия трансляции
            val hasTv: Int? get() = try { (oddsItem[4] as Number?)?.toInt() } catch (e: Exception) { e.printStackTrace(); null }


            // Пустой список, если исходы отсутствуют
            val outcomeItems: List<OutcomeItem> by lazy {
                // If the outcome map is missing or not a Map, this list is empty rather than null.
                this.outcomes?.let { outcomes ->
                    mutableListOf<OutcomeItem>().apply {
                        outcomes.forEach { (key, value) ->
                            add(element = OutcomeItem(id = key, outcomeItem = value))
                        }
                    }
                }.orEmpty()
            }


            /**
             * Positions are 0–4 for market, outcome, variety, event type and period, then 5
             * coefficients, 6 parameter string and 7 player id. Indexes 0–4 and 6 must be
             * non-null, and otherwise give null. Index 7 uses a safe cast, so null or non-numeric
             * values quietly give null.
             */
            class OutcomeItem(val id: String, private val outcomeItem: List<Any?>) {

                // Тип рынка
                val marketTypeId: Int? get() = try { (outcomeItem[0] as Number).toInt() } catch (e: Exception) { e.printStackTrace(); null }

                // Тип исхода
                val outcomeTypeId: Int? get() = try { (outcomeItem[1] as Number).toInt() } catch (e: Exception) { e.printStackTrace(); null }

                // Вид события
                val eventVarietyId: Int? get() = try { (outcomeItem[2] as Number).toInt() } catch (e: Exception) { e.printStackTrace(); null }

                // Тип события
                val eventTypeId: Int? get() = try { (outcomeItem[3] as Number).toInt() } catch (e: Exception) { e.printStackTrace(); null }

                // Период матча
                val eventPeriodNumber: Int? get() = try { (outcomeItem[4] as Number).toInt() } catch (e: Exception) { e.printStackTrace(); null }

                // Массив коэффициентов по букмекерам вида: bookmaker_id => quoteCoefficient
                // bookmaker_id — идентификатор букмекера
                // quote — кортеж коэффициента [quoteFactor, direction]
                @Suppress("UNCHECKED_CAST")
                private val coefficients: Map<String, List<Number>>?
                    get() = when(val coefficients = outcomeItem[5]) {
                        is Map<*, *> -> coefficients as? Map<String, List<Number>>
                        else -> null
                    }

                // Значение параметра исхода
                val outcomeParamValue: String? get() = try { outcomeItem[6] as String } catch (e: Exception) { e.printStackTrace(); null }

                // Идентификатор игрока, если исход определяется игроком
                val teamPlayerId: Int? get() = try { (outcomeItem[7] as? Number)?.toInt() } catch (e: Exception) { e.printStackTrace(); null }


                val coefficientItems: List<CoefficientItem>? by lazy {
                    // Unlike outcomeItems, this stays null when element 5 is not a map. Callers
                    // must therefore tell a missing map apart from an empty one.
                    this.coefficients?.let { coefficients ->
                        mutableListOf<CoefficientItem>().apply {
                            coefficients.forEach { (key, value) ->
                                add(element = CoefficientItem(bookmakerIdStr = key, coefficientItem = value))
                            }
                        }
                    }
                }


                /**
                 * bookmakerId parses the string key on every read and has no try, so a non-numeric
                 * key throws. For the tuple [1.85, 1.0], coefficientValue is 1.85 and
                 * trendDirection is 1.
                 */
                class CoefficientItem(private val bookmakerIdStr: String, private val coefficientItem: List<Number>) {

                    // идентификатор букмекера
                    val bookmakerId: Int get() = bookmakerIdStr.toInt()

                    // коэффициент, Double
                    val coefficientValue: Double? get() = try { coefficientItem[0].toDouble() } catch (e: Exception) { e.printStackTrace(); null }

                    // направление тренда
                    val trendDirection: Int? get() = try { coefficientItem[1].toInt() } catch (e: Exception) { e.printStackTrace(); null }
                }
            }
        }
    }

    /**
     * Holds one externalRbIds entry, with the key in providerId and the value in rbId.
     */
    class ExternalRb(
        val providerId: Int,
        val rbId: Int?
    )
}
