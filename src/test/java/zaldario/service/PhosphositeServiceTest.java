/*
 * Runs the service against the dataset file at its default path or at the path the property names,
 * so the expected counts and values depend on that file's contents.
 */
package zaldario.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

import zaldario.domain.Substrate;
import zaldario.query.Identifier;
import zaldario.query.Query;

public class PhosphositeServiceTest {

	private final PhosphositeService service = new PhosphositeService();

	/**
	 * Each query holds a single identifier of the given kind.
	 */
	private List<Substrate> substrates(String kinase, Identifier.Type type) throws IOException {
		Query query = new Query();
		query.addIdentifier(new Identifier(kinase, type));
		return service.getKinaseSubstrates(query);
	}

	@Test
	public void matchesKinaseBySymbolOrAccession() throws IOException {
		List<Substrate> bySymbol = substrates("GSK3B", Identifier.Type.SYMBOL);
		// Rows are scanned in file order, so the first match is the file's first GSK3B row.
		assertEquals(3, bySymbol.size());
		Substrate first = bySymbol.get(0);
		assertEquals("P35222 CTNNB1 1499 human S33", first.getAccession() + " " + first.getSymbol() + " "
				+ first.getGeneId() + " " + first.getOrganism() + " " + first.getResidueSiteGroup());
		assertEquals("S37", bySymbol.get(1).getResidueSiteGroup());
		// The mouse kinase has its own accession.
		List<Substrate> byAccession = substrates("P31750", Identifier.Type.UNIPROT);
		assertEquals(1, byAccession.size());
		assertEquals("Q9WV60", byAccession.get(0).getAccession());
		// As a SYMBOL the accession is compared with the GENE column, where it does not appear.
		assertTrue(substrates("P31750", Identifier.Type.SYMBOL).isEmpty());
	}

	@Test
	public void missingDatasetThrows() {
		// setProperty returns the previous value, which finally puts back so later tests read the
		// same path.
		String dataset = System.setProperty(PhosphositeService.DATASET_PROPERTY, "missing");
		try {
			substrates("AKT1", Identifier.Type.SYMBOL);
			fail();
		} catch (IOException e) {
			// FileReader's FileNotFoundException names the path it could not open.
			assertTrue(e.getMessage().contains("missing"));
		} finally {
			System.setProperty(PhosphositeService.DATASET_PROPERTY, dataset);
		}
	}
}
