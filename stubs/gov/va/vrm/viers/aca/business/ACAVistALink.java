// Stand-in for the ACA VistA link client's remote interface, which cannot be had here: only the
// member that this module calls.
package gov.va.vrm.viers.aca.business;

public interface ACAVistALink {

	public String getCPEEligibility(String id, String transactionID);
}
