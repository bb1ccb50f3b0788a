package com.c.a.exchange;

import com.juts.core.entity.AbstractEntity;

/**
 * Declares no members beyond those inherited from AbstractEntity.
 */
public class ExchangeEntityBase extends AbstractEntity {
}
