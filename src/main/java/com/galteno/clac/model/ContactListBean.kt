/*
 * Describes a department entry with a nullable list of SetInfoBean records; `orderIndex` defaults
 * to 0 when omitted.
 */
package com.galteno.clac.model

data class ContactListBean(
    var id: String?,
    var department: String?,
    var orderIndex: Int = 0,
    var setInfo: List<SetInfoBean>?
)
