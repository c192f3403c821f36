/*
 * Command-line tool that scans a raw image file and prints the resulting value with its set, page
 * and ID.
 */
import ixroNo.NativeFormAnalyzer;

class Scan {
	public static void main(String[] args) throws Exception {
		byte[] image = new java.io.FileInputStream(args[0]).readAllBytes();
		int width = Integer.parseInt(args[1]);
		var analyzer = new NativeFormAnalyzer();
		// The last argument is the file length divided by the width, rounded down.
		analyzer.setImage(image, width, width, image.length / width);
		System.out.println(analyzer.scanQuestionnaireId() + " set " + analyzer.getQuestionnaireSet() + " page "
				+ analyzer.getQuestionnairePage() + " id " + analyzer.getQuestionnaireId());
	}
}
