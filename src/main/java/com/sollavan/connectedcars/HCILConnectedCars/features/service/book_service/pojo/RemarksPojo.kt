/*
 * Holds one mutable remarks string, which may be null or empty.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo

class RemarksPojo(var remarks: String?)
