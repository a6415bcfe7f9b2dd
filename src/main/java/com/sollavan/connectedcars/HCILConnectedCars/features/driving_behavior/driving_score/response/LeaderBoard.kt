/*
 * One leaderboard entry: a user with their rank number, average score and trip count.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

data class LeaderBoard(
    val avarageScore: String,
    val rankNo: Int,
    val tripCount: String,
    val user: String
)
