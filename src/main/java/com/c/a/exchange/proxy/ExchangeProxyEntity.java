/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.c.a.exchange.proxy;

public class ExchangeProxyEntity {
}
