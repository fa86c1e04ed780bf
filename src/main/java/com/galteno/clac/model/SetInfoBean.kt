/*
 * Holds email, phone and contact strings; each is read-only and may be null.
 */
package com.galteno.clac.model

data class SetInfoBean(
    val email: String?,
    val phone: String?,
    val contact: String?
)
