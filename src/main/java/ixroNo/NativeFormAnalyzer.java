/*
 * Wraps a native library: the constructor loads it, and each public method forwards one-to-one to
 * a private native method. setImage only stores the image buffer and its dimensions in fields, and
 * scanQuestionnaireId hands them to the native scan, so setImage must be called first. The
 * remaining methods take no image arguments, so any state they read is held on the native side.
 */
package ixroNo;

/**
 * Interface Java->C
 *
 */
public class NativeFormAnalyzer {
	private int bytes_per_line;
	private int width;
	private int height;
	private byte picture[];

	private native int GetQuestionnaireID(byte[] picture, int bytes_per_line,
			int width, int height);

	private native boolean SetConfigFile(String configFile);

	private native int GetQuestionnaireSet();

	private native int GetQuestionnairePage();

	private native int GetQuestionnaireId();

	private native String ExtractFormData(String formPath, String dataKey);

	private native String GetResultData();

	private native void Cleanup();

	private native String GetLastErrorString();

	private native int GetLastError();

	private native void SetObjectRecognitionThreshold(int threshold);

	public NativeFormAnalyzer() {
		System.out.println("load library");
		// The name is mapped to a platform-specific file searched on java.library.path; if it is
		// not found, UnsatisfiedLinkError is thrown and construction fails.
		System.loadLibrary("FormAnalyzer");
	}

	/**
	 * Set image for analysis
	 * 
	 * @param picture
	 *            image data passed to the native scanner
	 */
	public void setImage(byte[] picture, int bytes_per_line, int width,
			int height) {
		// Only the reference is kept, so changes the caller makes to the array before scanning are
		// seen by the scan.
		this.picture = picture;
		this.bytes_per_line = bytes_per_line;
		this.width = width;
		this.height = height;
	}

	public int scanQuestionnaireId() {
		// Without a prior setImage call, this passes a null picture and zero dimensions.
		return GetQuestionnaireID(picture, bytes_per_line, width, height);
	}

	public boolean setConfigFile(String configFile) {
		return SetConfigFile(configFile);
	}

	public int getQuestionnaireId() {
		return GetQuestionnaireId();
	}

	public int getQuestionnaireSet() {
		return GetQuestionnaireSet();
	}

	public int getQuestionnairePage() {
		return GetQuestionnairePage();
	}

	public String extractFormData(String formPath, String dataKey) {
		return ExtractFormData(formPath, dataKey);
	}

	public String getResultData() {
		return GetResultData();
	}

	public void cleanup() {
		Cleanup();
	}

	public String getLastErrorString() {
		return GetLastErrorString();
	}

	public int getLastError() {
		return GetLastError();
	}

	public void setObjectRecognitionThreshold(int threshold) {
		SetObjectRecognitionThreshold(threshold);
	}
}
