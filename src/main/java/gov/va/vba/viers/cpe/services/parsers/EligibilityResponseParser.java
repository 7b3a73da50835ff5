/*
 * Turns the ACA link's eligibility XML into an EligibilityResponse in two steps. First
 * correctNamespaces rewrites the ACA namespace to the CPE one, and then parseXml unmarshals the
 * result. The static parseDate and printDate convert between xs:date text and Date using the
 * default time zone.
 */
package gov.va.vba.viers.cpe.services.parsers;

import gov.va.vba.viers.cpe.services.EligibilityResponse;

import java.io.StringReader;
import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.DatatypeConverter;

/**
 * Reads the ACA VistA link's eligibility reply into the CPE service's types.
 */
public class EligibilityResponseParser {

	private static final String ACA_NAMESPACE = "http://business.aca.viers.vrm.va.gov/";
	private static final String CPE_NAMESPACE = "http://services.cpe.viers.vba.va.gov/";

	public String correctNamespaces(String xml) {
		// Call this before parseXml. String.replace changes every occurrence, not just the first,
		// so the root and all nested elements move to the CPE namespace.
		return xml.replace(ACA_NAMESPACE, CPE_NAMESPACE);
	}

	public EligibilityResponse parseXml(String xml) throws JAXBException {
		// A new JAXBContext is built on every call. The cast assumes the unmarshalled root is an
		// EligibilityResponse.
		return (EligibilityResponse) JAXBContext.newInstance(EligibilityResponse.class)
				.createUnmarshaller().unmarshal(new StringReader(xml));
	}

	// xs:date as Date: a date without a zone is midnight local time.
	public static Date parseDate(String value) {
		return DatatypeConverter.parseDate(value).getTime();
	}

	public static String printDate(Date value) {
		// Calendar.getInstance uses the default time zone, so the printed day is the local
		// calendar day of value.
		Calendar cal = Calendar.getInstance();
		cal.setTime(value);
		return DatatypeConverter.printDate(cal);
	}
}
