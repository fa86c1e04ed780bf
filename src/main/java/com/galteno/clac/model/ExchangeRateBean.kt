/*
 * Carries a single RatioThirdRateVoBean, which may be null and can be reassigned after
 * construction.
 */
package com.galteno.clac.model

data class ExchangeRateBean(
    var ratioThirdRateVo: RatioThirdRateVoBean?
)
