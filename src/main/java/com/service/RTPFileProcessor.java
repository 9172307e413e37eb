/*
 * Turns one report text file into a list of XLSData rows by scanning it line by line. A line
 * starting with the block heading sets the current customer name and PAN. Each later bar-delimited
 * line becomes a row that carries those values plus the account number from its first field.
 */
package com.service;

import com.beans.XLSData;
import com.util.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RTPFileProcessor {
	public static final String FILE_EXTENSION=".rpt";
	
	private final String START_OF_BLOCK="Customer Id";
	private final String END_OF_BLOCK="FOR Customer Id";
	private final String CUST_NAME_TOKEN="Customer Name :";
	private final String PAN_NO_TOKEN="PAN NO.";
	
	public File[] findRtpFile(String rtpDir) throws FileNotFoundException {
		return CommonUtils.fileFinder(rtpDir, FILE_EXTENSION);
	}
	
	/**
	 * Lines are trimmed first so that indented headings and rows still match; rows before the
	 * first heading are skipped because headingOver starts false.
	 */
	public List<XLSData> getXlsData(File file) throws IOException{
		List<XLSData> xlsDatas=new ArrayList<XLSData>();
		
		BufferedReader reader=CommonUtils.getFileReader(file);
		
		String lineData="";
		try {
			if(reader !=null) {
				
				String custName="";
				String panNo="";
				boolean headingOver=false;
				
				while((lineData=reader.readLine())!=null) {
					lineData=lineData.trim();
					if(lineData.startsWith(START_OF_BLOCK)) {
						custName=getCustName(lineData);
						panNo=getPanNo(lineData);
						headingOver=true;
					}else if(!lineData.startsWith(END_OF_BLOCK) && lineData.startsWith("|") && headingOver) {
						XLSData xlsData=new XLSData();
						xlsData.setCustomerName(custName);
						xlsData.setPanNo(panNo);
						processLine(lineData, xlsData);
						
						xlsDatas.add(xlsData);
					}
				}
			}
		}finally {
			reader.close();
		}
		
		return xlsDatas;
	}

	private void processLine(String lineData, XLSData xlsData) {
		// The bar is escaped because split takes a regex; "| 1234 | x" splits into "", " 1234 ", "
		// x", so index 1 holds the account.
		String[] lineTokens=lineData.split("\\|");
		xlsData.setAccNo(lineTokens[1].trim());
	}

	/**
	 * Returns the trimmed text between the name token and the PAN token, e.g. "Customer Id 7
	 * Customer Name : A B PAN NO. X1" gives "A B"; throws IllegalStateException if either token is
	 * missing or they are out of order.
	 */
	private String getCustName(String lineData) {
		int nameAt=lineData.indexOf(CUST_NAME_TOKEN);
		int panAt=lineData.indexOf(PAN_NO_TOKEN);
		String custName=null;
		if(nameAt>=0 && panAt>=nameAt+CUST_NAME_TOKEN.length()) {
			custName=lineData.substring(nameAt+CUST_NAME_TOKEN.length(),panAt);
		}
		if(custName!=null) {
			custName=custName.trim();
		}else {
			String err="Can't fine Custmer Name"+"\n"+"Issue near line: "+lineData;
			throw new IllegalStateException(err);
		}
		return custName;
	}
	/**
	 * Takes the trimmed rest of the line after the PAN token; getXlsData calls getCustName first,
	 * which has already checked that the token is present.
	 */
	private String getPanNo(String lineData) {
		String panNo=lineData.substring(lineData.indexOf(PAN_NO_TOKEN)+PAN_NO_TOKEN.length());
		if(panNo!=null) {
			panNo=panNo.trim();
		}else {
			String err="Can't fine Pane No"+"\n"+"Issue near line: "+lineData;
			throw new IllegalStateException(err);
		}
		return panNo;
	}

}
