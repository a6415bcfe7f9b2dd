/*
 * These TypeToken subclasses capture the generic list types at runtime, so Gson can parse stored
 * JSON into typed ArrayLists.
 */
package app.service.booking

import com.google.gson.reflect.TypeToken
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.RemarksPojo

/**
 * Gson types of the remark rows and of the chosen remark texts kept in the booking preferences.
 */
class RemarkListTypeToken : TypeToken<ArrayList<RemarksPojo>>()

class RemarkStringListTypeToken : TypeToken<ArrayList<String?>>()
