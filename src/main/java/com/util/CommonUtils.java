/*
 * Locates report files by name suffix in one folder and opens a file for line reading; a missing
 * folder raises FileNotFoundException.
 */
package com.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;

/**
 * File helpers for the report reader.
 */
public class CommonUtils {

	public static File[] fileFinder(String dir, String extension) throws FileNotFoundException {
		File folder=new File(dir);
		if(!folder.isDirectory()) {
			throw new FileNotFoundException("No such folder: "+dir);
		}
		// The filter sees only the bare file name, and endsWith is case-sensitive.
		return folder.listFiles((parent, name) -> name.endsWith(extension));
	}
	
	public static BufferedReader getFileReader(File file) throws FileNotFoundException {
		return new BufferedReader(new FileReader(file));
	}
	
}
