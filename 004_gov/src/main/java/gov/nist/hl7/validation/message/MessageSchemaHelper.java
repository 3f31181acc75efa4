package gov.nist.hl7.validation.message;

import gov.nist.hl7.data.VersionConstants;
import gov.nist.hl7.database.HL7Database;
import gov.nist.hl7.database.ValidationDatabase;
import gov.nist.hl7.validation.SequenceNumbersDocument;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.xmlbeans.XmlOptions;

/**
 * Files that help to read or write messages of a profile.
 */
public class MessageSchemaHelper {

	public MessageSchemaHelper() {
	}

	/**
	 * Writes the sequence number of each field of each segment of the HL7 database (SegName, the
	 * field name as profiles give it in FieldName, SeqNum), for every version, to a temporary file.
	 */
	public File getSeqNumFile() throws SQLException, IOException {
		SequenceNumbersDocument doc = SequenceNumbersDocument.Factory.newInstance();
		SequenceNumbersDocument.SequenceNumbers sn = doc.addNewSequenceNumbers();
		Hashtable segments = ValidationDatabase.getInstance().getSegments();
		HashSet<String> written = new HashSet<String>();
		Iterator<Integer> itV = VersionConstants.iterator();
		while (itV.hasNext()) {
			int vId = itV.next();
			// The TreeSet sorts the segment keys, which are Integers, so the file lists segments
			// in a stable order.
			Iterator itS = new TreeSet(segments.keySet()).iterator();
			while (itS.hasNext()) {
				// each row: fId, segment name, field name, usage, min, max, datatype, length, table,
				// item number, sequence number
				Vector rows = HL7Database.getInstance().getFields(((Integer) itS.next()).intValue(), vId);
				// The rows come flat, eleven values per field; an incomplete group at the end is
				// skipped.
				for (int i = 0; i + 10 < rows.size(); i += 11) {
					String seg = String.valueOf(rows.get(i + 1));
					String field = String.valueOf(rows.get(i + 2));
					// String.valueOf writes a null value as "null".
					String seqNum = String.valueOf(rows.get(i + 10));
					// The same segment, field name and sequence number found in several versions
					// is written once.
					if (written.add(seg + "|" + field + "|" + seqNum)) {
						SequenceNumbersDocument.SequenceNumbers.FieldElement fe = sn.addNewFieldElement();
						fe.addNewSegName().setStringValue(seg);
						fe.addNewFieldName().setStringValue(field);
						fe.addNewSeqNum().setStringValue(seqNum);
					}
				}
			}
		}
		File f = File.createTempFile("SequenceNumbers", ".xml");
		// The file is deleted when the JVM exits, so callers must read it before then.
		f.deleteOnExit();
		doc.save(f, new XmlOptions().setSavePrettyPrint());
		return f;
	}
}
