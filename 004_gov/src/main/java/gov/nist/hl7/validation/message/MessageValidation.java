/*
 * Validates a message against a profile. getTables first builds a TableProfileDocument holding the
 * codes that the selected data sources have for each table the profile names. validate then passes
 * that document, with the profile and the context, to the core ER7 or XML validator, chosen by the
 * message type. Parse and encoding exceptions from those validators come back as
 * ValidationException, which keeps only their message text.
 */
package gov.nist.hl7.validation.message;

import gov.nist.hl7.Constants;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.core.validation.message.Er7MessageValidation;
import gov.nist.hl7.core.validation.message.MessageValidationContext;
import gov.nist.hl7.core.validation.message.MessageValidationResult;
import gov.nist.hl7.core.validation.message.TableProfileDocument;
import gov.nist.hl7.core.validation.message.XmlMessageValidation;
import gov.nist.hl7.data.DataRepository;
import gov.nist.hl7.data.DataSource;
import gov.nist.hl7.data.Table;
import gov.nist.hl7.data.TableElement;
import gov.nist.hl7.data.TableTypeConstants;
import gov.nist.hl7.encoding.xml2bar.Xml2barException;
import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.message.Message;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.xmlbeans.XmlException;
import org.xml.sax.SAXException;

/**
 * Validation of a message against a profile, with the table values of the selected data sources
 * of a data repository. The validation itself is the core one (XmlMessageValidation,
 * Er7MessageValidation).
 */
public class MessageValidation {

	public static MessageValidationResult validate(Message message, Profile profile, DataRepository dr,
			MessageValidationContext mvc) throws ValidationException, SQLException, IOException, TransformerException, XmlException {
		// The tables are built before the try, so an SQLException from a data source propagates
		// unchanged and is never turned into a ValidationException.
		TableProfileDocument tables = getTables(profile, dr);
		try {
			// Only the ER7 type goes to the ER7 validator, with the message's ER7 text; every
			// other type is read as XML.
			if (message.getType() == Constants.MessageType.ER7)
				return new Er7MessageValidation().validate(profile, new Er7Message(message.getEr7Encoding()), tables, mvc);
			// A non-empty filename wins and the XML is read from that file; with an empty filename
			// the message's XML document is used. getFilename must not return null here.
			XmlMessage xml = message.getFilename().length() > 0 ? new XmlMessage(new File(message.getFilename()))
					: new XmlMessage(message.getXmlDocument());
			return new XmlMessageValidation().validate(profile, xml, tables, mvc);
		} catch (MalformedMessageException e) {
			throw new ValidationException(e.getMessage());
		} catch (Xml2barException e) {
			throw new ValidationException(e.getMessage());
		} catch (SAXException e) {
			throw new ValidationException(e.getMessage());
		} catch (ParserConfigurationException e) {
			throw new ValidationException(e.getMessage());
		}
	}

	/**
	 * The tables the profile names, with the values that the selected data sources hold for the
	 * first selected version (the profile's when none is).
	 */
	private static TableProfileDocument getTables(Profile profile, DataRepository dr) throws SQLException {
		TableProfileDocument doc = TableProfileDocument.Factory.newInstance();
		TableProfileDocument.TableProfile tp = doc.addNewTableProfile();
		Iterator<Integer> itV = dr.selectedVersion();
		// Only the first selected version counts. If versions 3 and then 5 are selected, vId is 3;
		// if none is selected, the profile's version is used.
		int vId = itV.hasNext() ? itV.next() : profile.getVersion();
		Iterator<Table> itT = profile.getProfileTables();
		while (itT.hasNext()) {
			// The table is rebuilt from its id and vId, so the data sources are asked for that
			// version's values.
			Table t = new Table(itT.next().getId(), vId);
			TableProfileDocument.TableProfile.Table pt = null;
			HashSet<String> codes = new HashSet<String>();
			Iterator<DataSource> itDS = dr.selectedDataSource();
			while (itDS.hasNext()) {
				Iterator<TableElement> itTE = itDS.next().getTableValues(t);
				while (itTE.hasNext()) {
					TableElement te = itTE.next();
					// The Table element is created at the first value found, so a table that no
					// source has values for is left out. Its type and name come from that first
					// element's table, while its version comes from the profile rather than vId.
					if (pt == null) {
						pt = tp.addNewTable();
						pt.setId(t.getId());
						pt.setType(TableTypeConstants.getString(te.getTable().getType()));
						if (te.getTable().getName() != null)
							pt.setName(te.getTable().getName());
						pt.setVersion(profile.getVersionAsString());
					}
					// The code set spans all data sources. When two sources hold the same code,
					// only the first one's element and description are written.
					if (codes.add(te.getValue())) {
						TableProfileDocument.TableProfile.Table.TableElement pte = pt.addNewTableElement();
						pte.setCode(te.getValue());
						if (te.getDescription() != null)
							pte.setDescription(te.getDescription());
					}
				}
			}
		}
		return doc;
	}
}
