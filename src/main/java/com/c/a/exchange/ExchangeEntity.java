/*
 * BaseEntity subclass adding one public field that holds an ExchangeProxyEntity.
 */
package com.c.a.exchange;

import com.c.a.exchange.proxy.ExchangeProxyEntity;
import com.ralritor.model.BaseEntity;

public class ExchangeEntity extends BaseEntity {
    public ExchangeProxyEntity exchangeProxyEty;
}
