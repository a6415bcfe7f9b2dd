/*
 * One shared, mutable holder for the session, pending text and current tag.
 */
package app.session

import app.data.SessionData

object SessionState {
    var session: SessionData? = null
    var pendingText: String = ""
    var currentTag: String? = null
}
