/*
 * Wraps any payload `obj` of type T, which may be null, together with an id, a mutable success
 * flag and a message.
 */
package com.galteno.clac.model

data class BaseBean<T>(val id: Int, var success: Boolean, val message: String, val obj: T?)
