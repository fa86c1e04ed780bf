/*
 * Holds one mutable, nullable text value, `content`, with data-class equality and copying.
 */
package com.galteno.clac.model

data class AboutBean(
    var content: String?,
)
