/*
 * Holds two lists of strings about a country's operators, written and read through the interface's
 * accessors.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.TransferToCountryInfo;

import java.util.List;

public final class TransferToCountryInfoImpl implements TransferToCountryInfo {

  private List<String> operatorList;
  private List<String> operatorIdList;


  /**
   * Keeps the caller's list reference as given, so later changes to that list show through the
   * getter; null is accepted.
   */
  @Override
  public void setOperatorList(final List<String> operatorList) {
    this.operatorList = operatorList;
  }


  @Override
  public List<String> getOperatorList() {
    return this.operatorList;
  }


  @Override
  public void setOperatorIdList(final List<String> operatorIdList) {
    this.operatorIdList = operatorIdList;
  }


  @Override
  public List<String> getOperatorIdList() {
    return this.operatorIdList;
  }
}
