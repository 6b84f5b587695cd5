// Small working replacement for the StringFunctions library, written from this project's callers.
package ADR.stringdemo;

import anywheresoftware.b4a.objects.collections.List;

import java.util.regex.Pattern;

public class stringfunctions {
	/** The parts of text between delimiters. */
	public List _vvvvv3(String text, String delimiter) {
		List parts = new List();
		parts.Initialize();
		for (String s : text.split(Pattern.quote(delimiter), -1))
			parts.Add(s);
		return parts;
	}
}
