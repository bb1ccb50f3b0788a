package com.c.a.exchange;

import com.c.a.exchange.proxy.ExchangeProxyEntity;
import com.juts.core.entity.BaseEntity;

/**
 * Public field, null until something assigns it.
 */
public class ExchangeEntity extends BaseEntity {
    public ExchangeProxyEntity exchangeProxyEty;
}
