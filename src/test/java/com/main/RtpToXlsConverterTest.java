/*
 * Runs the converter's main end to end and checks its console messages and the workbooks it
 * writes. Each test writes report files into the source folder, runs main with its output
 * captured, then checks the messages and reads the output workbooks back. Both folders are wiped
 * before each test, so each test starts with neither folder present.
 */
package com.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.StringJoiner;
import java.util.stream.Stream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs main against C:/jdoe/rtp/ and C:/jdoe/xls/ under the working directory (target/).
 */
public class RtpToXlsConverterTest {
	private final Path rtpDir=Path.of(RtpToXlsConverter.RTP_DIR);
	private final Path xlsDir=Path.of(RtpToXlsConverter.XLS_DIR);

	@BeforeEach
	public void clean() throws IOException {
		Path root=Path.of("C:/jdoe");
		if(Files.exists(root)) {
			try(Stream<Path> paths=Files.walk(root)) {
				// Reverse order deletes children before their parent directories, so each
				// directory is already empty when it is deleted.
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	@Test
	public void convertsEachReportIntoAWorkbook() throws IOException {
		Files.createDirectories(rtpDir);
		Files.createDirectories(xlsDir);
		// Two headed blocks in one report should give two rows, each with its own heading's name
		// and PAN.
		Files.writeString(rtpDir.resolve("jan.rpt"), "Customer Id 7 Customer Name : A B PAN NO. X1\n| 123 | x |\n"
				+"Customer Id 8 Customer Name : C D PAN NO. Y2\n| 200 | z |\n");
		Files.writeString(rtpDir.resolve("feb.rpt"), "Customer Id 9 Customer Name : E F PAN NO. Z3\n| 300 | w |\n");
		// A valid report body under another suffix proves only matching files are converted.
		Files.writeString(rtpDir.resolve("notes.txt"), "Customer Id 1 Customer Name : G PAN NO. Q\n| 1 |\n");

		String out=run();

		assertTrue(out.contains("XLS Generated: C:/jdoe/xls/jan.xlsx"), out);
		assertRows("jan", "A B|123|X1", "C D|200|Y2");
		assertRows("feb", "E F|300|Z3");
		assertFalse(Files.exists(xlsDir.resolve("notes.xlsx")));
	}

	@Test
	public void reportsMissingFoldersAnEmptyFolderAndABadHeading() throws IOException {
		// With neither folder present, main should report the missing source folder and stop.
		String out=run();
		assertTrue(out.contains("FILE NOT FOUND"), out);
		assertTrue(out.contains("SYSTEM OFF"), out);

		Files.createDirectories(rtpDir);
		out=run();
		assertTrue(out.contains("Sorry no file found in source location: C:/jdoe/rtp/"), out);

		Files.writeString(rtpDir.resolve("jan.rpt"), "Customer Id 7 Customer Name : A B PAN NO. X1\n| 123 | x |\n");
		out=run();
		// With the output folder still missing, the workbook path follows the not-found message on
		// the next line.
		assertTrue(out.contains("FILE NOT FOUND"+System.lineSeparator()+"C:/jdoe/xls/jan.xlsx"), out);

		Files.createDirectories(xlsDir);
		// A heading without the " : " before the name is rejected with a message instead of giving
		// a row.
		Files.writeString(rtpDir.resolve("jan.rpt"), "Customer Id 7 Customer Name A B\n| 123 | x |\n");
		out=run();
		assertTrue(out.contains("Can't fine Custmer Name"), out);
	}

	private void assertRows(String name, String... dataRows) throws IOException {
		List<String> rows=new ArrayList<>(List.of("CUSTOMER NAME|ACCOUNT NUMBER|PAN|INT AMNT|TDS AMNT|TRAN DATE"));
		rows.addAll(List.of(dataRows));
		try(InputStream in=Files.newInputStream(xlsDir.resolve(name+".xlsx")); XSSFWorkbook workbook=new XSSFWorkbook(in)) {
			Sheet sheet=workbook.getSheetAt(0);
			// getLastRowNum is zero-based, so a header plus two data rows gives 2.
			assertEquals(rows.size()-1, sheet.getLastRowNum());
			for(int i=0;i<rows.size();i++) {
				StringJoiner cells=new StringJoiner("|");
				// Only cells that exist are visited, and getStringCellValue needs each of them to
				// hold text.
				sheet.getRow(i).forEach(cell -> cells.add(cell.getStringCellValue()));
				assertEquals(rows.get(i), cells.toString());
			}
		}
	}

	private String run() {
		// Both streams go to one buffer, and finally restores them even if main throws.
		PrintStream out=System.out, err=System.err;
		ByteArrayOutputStream buffer=new ByteArrayOutputStream();
		PrintStream capture=new PrintStream(buffer, true);
		System.setOut(capture);
		System.setErr(capture);
		try {
			RtpToXlsConverter.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString();
	}
}
