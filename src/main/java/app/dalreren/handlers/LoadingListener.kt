/*
 * Contract for showing or hiding a refresh indicator through a single boolean.
 */
package app.dalreren.handlers

interface LoadingListener {

    fun setRefreshing(isRefreshing: Boolean)
}
