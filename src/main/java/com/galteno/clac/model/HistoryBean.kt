/*
 * Pairs a reassignable RatioThirdRateVoBean with a read-only list of HistoryVoListBean; either may
 * be null.
 */
package com.galteno.clac.model

data class HistoryBean(
    var ratioThirdRateVo: RatioThirdRateVoBean?,
    val historyVoList: List<HistoryVoListBean>?
)
