// Stand-in for the coolerfall download manager library, which no registry serves: the order in which waiting downloads start.
package com.coolerfall.download

/** A waiting download with a higher priority starts first. */
enum class Priority {
    LOW,
    NORMAL,
    HIGH,
}
