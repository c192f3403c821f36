/*
 * Extends the analyzer to call its members directly, checking how 24 image bytes become a
 * thresholded ID, lookups in a fixture file, and error state that lasts until cleanup.
 */
package ixroNo;

import static org.junit.Assert.*;

import org.junit.Test;

public class NativeFormAnalyzerTest extends NativeFormAnalyzer {
	private static final String FORM = "src/test/resources/form.txt";

	@Test
	public void scanReadsFirst24PixelsAgainstThreshold() {
		setImage(".......#......#.......###".getBytes(), 25, 25, 1);
		// The default threshold reads every one of the 24 bytes as a set bit.
		assertEquals(0xFFFFFF, scanQuestionnaireId());
		setObjectRecognitionThreshold(40);
		// At threshold 40, '#' (35) reads as 1 and '.' (46) as 0, with the first byte as the top
		// bit; the '#' at index 24 is never read.
		assertEquals(0x010203, scanQuestionnaireId());
		assertEquals("123", "" + getQuestionnaireSet() + getQuestionnairePage() + getQuestionnaireId());
	}

	@Test
	public void setConfigFileTellsWhetherItOpens() {
		assertTrue(setConfigFile(FORM));
		assertFalse(setConfigFile("missing"));
	}

	@Test
	public void extractFormDataGivesKeysValue() {
		assertEquals("7", extractFormData(FORM, "age"));
		assertEquals("7", getResultData());
		// A prefix of a key does not match it.
		assertEquals("", extractFormData(FORM, "ag"));
	}

	@Test
	public void failedCallsSetLastErrorUntilCleanup() {
		cleanup();
		assertEquals(-1, scanQuestionnaireId());
		assertNotEquals(0, getLastError());
		setImage("#".getBytes(), 1, 1, 1);
		scanQuestionnaireId();
		extractFormData(FORM, "age");
		cleanup();
		assertEquals(0, getQuestionnaireId());
		assertEquals("", getResultData());
		assertEquals(0, getLastError());
		assertEquals("", getLastErrorString());
		assertNull(extractFormData("missing", "age"));
		assertNotEquals("", getLastErrorString());
	}
}
