/*
 * Checks that one report becomes rows that each take the name and PAN from the nearest heading
 * above.
 */
package com.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beans.XLSData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RTPFileProcessorTest {

	@Test
	public void rowsTakeTheLatestHeadingAndSkipOtherLines(@TempDir Path dir) throws IOException {
		Path report=dir.resolve("jan.rpt");
		// Lines before the first heading, plain text and the total line should give no rows, and
		// extra spaces around values are trimmed.
		Files.writeString(report, "BANK REPORT\n| 999 | before any heading |\n"
				+"  Customer Id 7 Customer Name : A B  PAN NO. X1\n|  123 | x |\nsome text\n| 124 | y |\n"
				+"FOR Customer Id 7 TOTAL 10\nCustomer Id 8 Customer Name : C D PAN NO. Y2\n| 200 | z |\n");

		List<XLSData> rows=new RTPFileProcessor().getXlsData(report.toFile());

		// Accounts 123 and 124 fall under the first heading and 200 under the second.
		assertEquals(3, rows.size());
		assertEquals("A B|X1|123", row(rows.get(0)));
		assertEquals("A B|X1|124", row(rows.get(1)));
		assertEquals("C D|Y2|200", row(rows.get(2)));
	}

	private String row(XLSData data) {
		return data.getCustomerName()+"|"+data.getPanNo()+"|"+data.getAccNo();
	}
}
