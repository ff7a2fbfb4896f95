/*
 * Holds one dataset row as five strings fixed by the constructor without checks;
 * PhosphositeService fills them from columns SUB_ACC_ID, SUB_GENE, SUB_GENE_ID, SUB_ORGANISM and
 * SUB_MOD_RSD.
 */
package zaldario.domain;

/**
 * A protein that a kinase modifies, with the residue of one modification site.
 */
public class Substrate {

	private final String accession;
	private final String symbol;
	private final String geneId;
	private final String organism;
	private final String residueSiteGroup;

	/**
	 * All five parameters are strings, so passing two in the wrong order still compiles.
	 */
	public Substrate(String accession, String symbol, String geneId, String organism,
			String residueSiteGroup) {
		this.accession = accession;
		this.symbol = symbol;
		this.geneId = geneId;
		this.organism = organism;
		this.residueSiteGroup = residueSiteGroup;
	}

	public String getAccession() {
		return accession;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getGeneId() {
		return geneId;
	}

	public String getOrganism() {
		return organism;
	}

	public String getResidueSiteGroup() {
		return residueSiteGroup;
	}
}
