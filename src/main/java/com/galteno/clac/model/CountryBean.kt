/*
 * Wraps a nullable list of CountryVo entries, which callers must null-check before iterating.
 */
package com.galteno.clac.model

data class CountryBean(val voList: List<CountryVo>?)
