package com.c.a.exchange;

import com.ralritor.model.BaseEntity;

/**
 * Declares no members beyond those inherited from BaseEntity.
 */
public class ExchangeEntityBase extends BaseEntity {
}
