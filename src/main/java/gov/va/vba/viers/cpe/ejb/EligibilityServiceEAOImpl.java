/*
 * Fetches a beneficiary's eligibility periods. It checks the identifier, then asks the inherited
 * facade for the raw reply, keyed by identifier and transaction ID. It then corrects the
 * namespaces and parses the reply into an EligibilityResponse. Any failure reaches the caller as
 * an EligibilityFault.
 */
package gov.va.vba.viers.cpe.ejb;

import gov.va.vba.viers.cpe.services.BeneficiaryIdentifier;
import gov.va.vba.viers.cpe.services.EligibilityFault;
import gov.va.vba.viers.cpe.services.EligibilityResponse;
import gov.va.vba.viers.cpe.services.ServiceException;
import gov.va.vba.viers.cpe.services.parsers.EligibilityResponseParser;
import gov.va.vba.viers.cpe.util.Config;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class EligibilityServiceEAOImpl extends Config implements EligibilityServiceEAO {

	private static final Logger logger = LoggerFactory.getLogger(EligibilityServiceEAOImpl.class);
	
	@Override
	public EligibilityResponse getPeriodsOfEligibility(BeneficiaryIdentifier benificiaryIdentifier,
			   			 					 		   String transactionID) throws EligibilityFault {
		
		EligibilityResponseParser eligRespParser = null;
		EligibilityResponse 	  response 		 = null;
		String 					  output   		 = null;
		
		try {
			
			// A null identifier, a null id or a whitespace-only id such as "  " stops here before
			// the facade is called.
			if ( 	(benificiaryIdentifier == null) || 
					(benificiaryIdentifier.getId() == null) ||
					(benificiaryIdentifier.getId().trim().length() == 0)	) {
				
				ServiceException se = new ServiceException();
				
				String message =  "Beneficiary Identifier is empty";
				se.setErrorMessage(message);
				se.setErrorCode("BENEFICIARY_IDENTIFIER_IS_EMPTY");
				
				throw new EligibilityFault(message, se);
			}
			
			// facade is inherited from Config and is assigned only by its post-construct
			// loadClientConfig.
			output = facade.getCPEEligibility(benificiaryIdentifier.getId(), transactionID);
			
			eligRespParser = new EligibilityResponseParser();
			
			// A null reply skips parsing and leaves response null, which is then returned as is.
			if (output != null) {
				response = eligRespParser.parseXml(eligRespParser.correctNamespaces(output));
			}
			
		} catch( Exception e ) {
			logger.error("*****Exception in getPeriodsOfEligibility() : " + e.getMessage());
			// The validation fault thrown above is also caught here. It is rethrown unchanged so
			// its ServiceException detail survives, while any other exception is wrapped with only
			// its message.
			throw e instanceof EligibilityFault ? (EligibilityFault) e : new EligibilityFault(e.getMessage(), null);
		}
		return response;
	}
}
