/*
 * Holds a parental rating as a numeric level and an optional type.
 */
package com.normevik.database.model

class RRating(val level: Int, val type: String?)
