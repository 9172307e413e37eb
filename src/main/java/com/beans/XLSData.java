package com.beans;

/**
 * One workbook row: the customer's name and PAN from the block heading, and the account number.
 */
public class XLSData {
	private String customerName;
	private String panNo;
	private String accNo;
	
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getPanNo() {
		return panNo;
	}
	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}
	public String getAccNo() {
		return accNo;
	}
	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}
	
}
