// Small working replacement for the ACA VistA link server, which cannot be had here: it answers
// from vista-eligibility.txt on the classpath, one VAHI a line:
// id|status code|status description|reason code|reason description|begin/end;begin/end
package gov.va.vrm.viers.aca.business;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class ACAVistALinkBean implements ACAVistALink {

	private static final String NS = "http://business.aca.viers.vrm.va.gov/";

	@Override
	public String getCPEEligibility(String id, String transactionID) {
		StringBuilder vahis = new StringBuilder();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				getClass().getClassLoader().getResourceAsStream("vista-eligibility.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				String[] f = line.split("\\|");
				if (f[0].equals(id)) {
					vahis.append("<VAHI>").append(pair("BenefitProgram", "Code", "CHAMPVA", "Description", "CHAMPVA"))
							.append(pair("CurrentStatus", "Code", f[1], "Description", f[2]))
							.append(pair("CurrentStatusReason", "Code", f[3], "Description", f[4]))
							.append("<EligibilityPeriods>");
					for (String period : f[5].split(";")) {
						String[] dates = period.split("/");
						vahis.append(pair("EligibilityPeriod", "BeginDate", dates[0], "EndDate", dates[1]));
					}
					vahis.append("</EligibilityPeriods></VAHI>");
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return vahis.length() == 0 ? null : "<EligibilityResponse xmlns=\"" + NS + "\"><Eligibility><VAHIs>"
				+ vahis + "</VAHIs></Eligibility></EligibilityResponse>";
	}

	private static String pair(String parent, String... children) {
		StringBuilder xml = new StringBuilder("<" + parent + ">");
		for (int i = 0; i < children.length; i += 2) {
			xml.append("<" + children[i] + ">").append(children[i + 1].replace("&", "&amp;").replace("<", "&lt;"))
					.append("</" + children[i] + ">");
		}
		return xml.append("</" + parent + ">").toString();
	}
}
