/*
 * Wraps the leaderboard as a list of LeaderBoard entries under one field.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

data class LeaderBoardData(
    val leaderBoard: List<LeaderBoard>
)
