package com.normevik.platform

private val EKT_GROUP = setOf("euskaltel", "telecable")

/** True for the brands of the operator group. */
fun String.isEktGroup(): Boolean = lowercase() in EKT_GROUP

@JvmName("isEktGroupBrand")
fun isEktGroup(brand: String): Boolean = brand.isEktGroup()
