/*
 * Carries one month's scores, trip count and messages; the scalar fields are nullable strings, so
 * callers must handle absent values.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

data class LastMonthDalreRenData(
    val month: String?,
    val economyScore: String?,
    val saftyScore: String?,
    val avarageScore: String?,
    val tripCount: String?,
    val message: Array<Message>
) {
    // Compares the message array by content instead of by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or an object of another runtime class is never equal, and this check guarantees
        // that the cast below succeeds.
        if (javaClass != other?.javaClass) return false

        other as LastMonthDalreRenData

        if (month != other.month) return false
        if (economyScore != other.economyScore) return false
        if (saftyScore != other.saftyScore) return false
        if (avarageScore != other.avarageScore) return false
        if (tripCount != other.tripCount) return false
        // Equal Message values in the same order match even when held in distinct arrays.
        if (!message.contentEquals(other.message)) return false

        return true
    }
}
