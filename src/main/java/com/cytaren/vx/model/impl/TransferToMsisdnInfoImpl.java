/*
 * Holds the details for a destination number: the country and operator by name and by numeric id,
 * the number itself, its currency, and lists of products and retail prices. Each value passes
 * through its setter unchanged and comes back as stored from the matching getter.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.TransferToMsisdnInfo;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public final class TransferToMsisdnInfoImpl implements TransferToMsisdnInfo {

  private String country;
  /**
   * countryId and operatorId are primitives, so they read 0 until set, while the object fields
   * read null.
   */
  private int countryId;
  private String operator;
  private int operatorId;
  private String msisdn;
  private Currency currency;
  /**
   * Both lists are kept by reference, not copied, so later changes a caller makes to them appear
   * here.
   */
  private List<String> productList;
  private List<BigDecimal> retailPriceList;


  @Override
  public void setCountry(final String country) {
    this.country = country;
  }


  @Override
  public String getCountry() {
    return this.country;
  }


  @Override
  public void setCountryId(final int countryId) {
    this.countryId = countryId;
  }


  @Override
  public int getCountryId() {
    return this.countryId;
  }


  @Override
  public void setOperator(final String operator) {
    this.operator = operator;
  }


  @Override
  public String getOperator() {
    return this.operator;
  }


  /**
   * The interface's destination number is stored in the field msisdn.
   */
  @Override
  public void setDestinationMsisdn(final String msisdn) {
    this.msisdn = msisdn;
  }


  @Override
  public void setOperatorId(int operatorId) {
    this.operatorId = operatorId;
  }


  @Override
  public int getOperatorId() {
    return operatorId;
  }


  @Override
  public String getDestinationMsisdn() {
    return this.msisdn;
  }


  @Override
  public void setDestinationCurrency(Currency currency) {
    this.currency = currency;
  }


  @Override
  public Currency getDestinationCurrency() {
    return this.currency;
  }


  @Override
  public void setProductList(List<String> productList) {
    this.productList = productList;
  }


  @Override
  public List<String> getProductList() {
    return this.productList;
  }


  @Override
  public void setRetailPriceList(List<BigDecimal> retailPriceList) {
    this.retailPriceList = retailPriceList;
  }


  @Override
  public List<BigDecimal> getRetailPriceList() {
    return this.retailPriceList;
  }
}
