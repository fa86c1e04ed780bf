/*
 * Groups nullable per-country strings with a nullable list of VoListBean rates; every property is
 * read-only.
 */
package com.galteno.clac.model

data class CountryVo (
    val abbreviation: String?,
    val countryLogo: String?,
    val currencyType: String?,
    val ratioIndex: String?,
    val rateList: List<VoListBean>?
)
