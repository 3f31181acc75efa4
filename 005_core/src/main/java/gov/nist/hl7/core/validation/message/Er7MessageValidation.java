package gov.nist.hl7.core.validation.message;

import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.encoding.bar2xml.Bar2Xml;
import gov.nist.hl7.core.encoding.bar2xml.Bar2XmlException;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.core.validation.ValidationConstants;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.validation.message.MessageFailure;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.xmlbeans.XmlCursor;

/**
 * Validation of an ER7 encoded message. The message must meet the requirements of Bar2Xml (MSH
 * first, its delimiters, version and type); it is then converted to XML with the profile and
 * validated as an XML message. Failures are located by line (segment) and column (first character
 * of the element, or of the element that should hold a missing one) in the ER7 text, both from 1.
 */
public class Er7MessageValidation extends AbstractMessageValidation {

	public Er7MessageValidation() {
	}

	public MessageValidationResult validate(Profile profile, Er7Message message, TableProfileDocument tables,
			MessageValidationContext mvc) throws ValidationException {
		String er7 = message.getMessageAsString();
		ArrayList<MessageFailure> failures = new ArrayList<MessageFailure>();
		XmlMessage xml = null;
		try {
			// Bar2Xml's requirements are checked first because parsing relies on them: MSH first,
			// its delimiters, version and type. The message is only parsed when none of them
			// failed.
			failures.addAll(Bar2Xml.checkRequirements(er7));
			if (failures.isEmpty())
				xml = new XmlMessage(Bar2Xml.parse(er7, profile));
		} catch (ValidationException e) {
			// MSH.9 names no message structure of the version
			MessageFailure mf = failure(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE_ID,
					ValidationConstants.FailureSeverity.FATAL, e.getMessage());
			// Instance 0, field 9 and zeros below point the failure at the start of MSH.9 in the
			// first MSH segment.
			setLocation(mf, er7, new Position("MSH", 0, 9, 0, 0, 0));
			failures.add(mf);
		} catch (Bar2XmlException e) {
			// This failure has no known element, so it gets no ER7 location.
			failures.add(failure(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE, ValidationConstants.FailureSeverity.FATAL,
					"The message doesn't follow the structure of the profile: " + e.getMessage()));
		} catch (SQLException e) {
			throw new ValidationException(e.getMessage());
		} catch (IOException e) {
			throw new ValidationException(e.getMessage());
		} catch (DataException e) {
			throw new ValidationException(e.getMessage());
		}
		// The profile checks only run on a converted message, so a message that fails conversion
		// reports only the conversion failures.
		if (xml != null)
			failures.addAll(check(profile, xml, message, tables, mvc));
		return result(message, profile, failures, mvc);
	}

	@Override
	protected MessageValidationResult validateMessage(Profile profile, AbstractMessage message, TableProfileDocument tables,
			MessageValidationContext mvc) throws ValidationException {
		if (!(message instanceof Er7Message))
			throw new ValidationException("The message is not an ER7 message");
		return validate(profile, (Er7Message) message, tables, mvc);
	}

	@Override
	protected void setLocation(MessageFailure mf, XmlCursor element, AbstractMessage message) {
		setLocation(mf, message.getMessageAsString(), new Position(element));
	}

	private static void setLocation(MessageFailure mf, String er7, Position p) {
		// Any line ending ends a segment, so CR, LF and CRLF messages are located alike.
		String[] lines = er7.split("\r\n|\r|\n");
		int msh = 0;
		while (msh < lines.length && !lines[msh].startsWith("MSH"))
			msh++;
		// Reading the delimiters needs "MSH", the field separator and four encoding characters: at
		// least 8 characters. With no such line, the failure is left without a location.
		if (msh >= lines.length || lines[msh].length() < 8)
			return;
		char fieldSep = lines[msh].charAt(3);
		String encoding = lines[msh].substring(4, 8);
		// The search starts at MSH, so lines before it are never counted. The counter starts at -1
		// so the first matching segment is instance 0.
		int line = msh;
		for (int instance = -1; line < lines.length; line++)
			if (lines[line].startsWith(p.segment + fieldSep) && ++instance == p.instance)
				break;
		if (line >= lines.length)
			return;
		String s = lines[line];
		int column = 0;
		if (p.field > 0) {
			// MSH.1 is the field separator after "MSH", MSH.2 follows it
			int seps = p.segment.equals("MSH") ? p.field - 1 : p.field;
			column = p.segment.equals("MSH") && p.field == 1 ? 3 : skip(s, 0, s.length(), fieldSep, seps);
			int end = end(s, column, fieldSep);
			// MSH.2 holds the repetition separator itself, so it is not split into repetitions.
			if (p.repetition > 0 && !(p.segment.equals("MSH") && p.field == 2))
				column = skip(s, column, end, encoding.charAt(1), p.repetition);
			// A repetition ends at the next field or repetition separator.
			end = end(s, column, fieldSep, encoding.charAt(1));
			if (p.component > 0) {
				// Components and subcomponents count from 1 and repetitions from 0, hence one
				// separator fewer here.
				column = skip(s, column, end, encoding.charAt(0), p.component - 1);
				end = end(s, column, fieldSep, encoding.charAt(1), encoding.charAt(0));
				if (p.subcomponent > 0)
					column = skip(s, column, end, encoding.charAt(3), p.subcomponent - 1);
			}
		}
		// Lines and columns are reported from 1.
		mf.setEr7Line(line + 1);
		mf.setEr7Column(column + 1);
	}

	/** The index after the n-th separator from, or the end when there are fewer. */
	private static int skip(String s, int from, int end, char sep, int n) {
		// When fewer separators are found, the result is the end of the enclosing element. A
		// missing element is then located where it would be written.
		int i = from;
		for (int k = 0; k < n; k++) {
			int next = s.indexOf(sep, i);
			if (next == -1 || next >= end)
				return end;
			i = next + 1;
		}
		return i;
	}

	/** The index of the first of the separators from, or the length. */
	private static int end(String s, int from, char... seps) {
		for (int i = from; i < s.length(); i++)
			for (char c : seps)
				if (s.charAt(i) == c)
					return i;
		return s.length();
	}

	/**
	 * Where an element of the XML form stands in the ER7 form: its segment and the instance of the
	 * segment in the message (from 0), its field, repetition (from 0), component and subcomponent
	 * (0 when the element is above them).
	 */
	private static class Position {
		String segment;
		int instance, field, repetition, component, subcomponent;

		Position(String segment, int instance, int field, int repetition, int component, int subcomponent) {
			this.segment = segment;
			this.instance = instance;
			this.field = field;
			this.repetition = repetition;
			this.component = component;
			this.subcomponent = subcomponent;
		}

		Position(XmlCursor element) {
			ArrayList<XmlCursor> path = new ArrayList<XmlCursor>();
			// The path runs from the root element down to the element. The climb stops at the
			// document node, which is not a start element.
			XmlCursor c = element.newCursor();
			do {
				path.add(0, c.newCursor());
			} while (c.toParent() && c.isStart());
			c.dispose();
			// the segment: the first element, from the root down, that is neither the root nor a group
			int s = 1;
			// Names with a '.' are taken as groups and passed over. If no segment is found, the
			// position stays MSH instance 0 with all numbers 0, which is column 1 of the MSH line.
			while (s < path.size() && path.get(s).getName().getLocalPart().indexOf('.') != -1)
				s++;
			segment = "MSH";
			if (s >= path.size())
				return;
			XmlCursor seg = path.get(s);
			segment = seg.getName().getLocalPart();
			instance = instance(seg);
			if (s + 1 < path.size()) {
				field = number(path.get(s + 1));
				XmlCursor f = path.get(s + 1).newCursor();
				String name = f.getName().getLocalPart();
				// The repetition is the number of earlier siblings with the same field name.
				while (f.toPrevSibling())
					if (f.getName().getLocalPart().equals(name))
						repetition++;
				f.dispose();
			}
			if (s + 2 < path.size())
				component = number(path.get(s + 2));
			if (s + 3 < path.size())
				subcomponent = number(path.get(s + 3));
		}

		private static int number(XmlCursor c) {
			String name = c.getName().getLocalPart();
			try {
				// The number follows the last '.': PID.3 gives 3. A name without a numeric suffix
				// gives 0.
				return Integer.parseInt(name.substring(name.lastIndexOf('.') + 1));
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}
}
