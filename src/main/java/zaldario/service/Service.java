package zaldario.service;

import java.io.IOException;
import java.util.List;

import zaldario.domain.Substrate;
import zaldario.query.Query;

/**
 * A source of post-translational modification data.
 */
public interface Service {

	/**
	 * Joined with the organism to label the edges this service adds.
	 */
	String getName();

	/**
	 * The substrates of the kinases that the query names.
	 */
	List<Substrate> getKinaseSubstrates(Query query) throws IOException;
}
