package gov.va.vba.viers.cpe.ejb;

import gov.va.vba.viers.cpe.services.BeneficiaryIdentifier;
import gov.va.vba.viers.cpe.services.EligibilityFault;
import gov.va.vba.viers.cpe.services.EligibilityResponse;

import javax.ejb.Local;

@Local
public interface EligibilityServiceEAO {

	/**
	 * Local view only. A null or blank identifier is rejected before any lookup, and null comes
	 * back when the link has no reply.
	 */
	public EligibilityResponse getPeriodsOfEligibility(BeneficiaryIdentifier benificiaryIdentifier,
			   			 					 String transactionID) throws EligibilityFault;
	
}
