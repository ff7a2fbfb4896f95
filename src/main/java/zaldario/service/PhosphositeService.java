package zaldario.service;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldario.domain.Substrate;
import zaldario.query.Identifier;
import zaldario.query.Query;

/**
 * Reads the kinase substrates from PhosphoSitePlus's Kinase_Substrate_Dataset, a tab-separated
 * file whose header row follows a few lines of preamble.
 */
public class PhosphositeService implements Service {

	/**
	 * Names the dataset's file. By default it lies beside zaldario.jar, resolved against the
	 * working directory like the plug-in's required jars.
	 */
	public static final String DATASET_PROPERTY = "zaldario.phosphosite.dataset";

	@Override
	public String getName() {
		return "PhosphoSitePlus";
	}

	/**
	 * The file is read on each call, so building the service does no I/O; a missing file is a
	 * FileNotFoundException naming its path. Each row whose kinase matches an identifier of the
	 * query, by KIN_ACC_ID for UNIPROT and by GENE for SYMBOL, gives one substrate.
	 */
	@Override
	public List<Substrate> getKinaseSubstrates(Query query) throws IOException {
		File file = new File(System.getProperty(DATASET_PROPERTY,
				"plugins/zaldario-plugin_libs/Kinase_Substrate_Dataset"));
		List<Substrate> substrates = new ArrayList<Substrate>();
		BufferedReader reader = new BufferedReader(new FileReader(file));
		try {
			List<String> header = null;
			String line;
			while ((line = reader.readLine()) != null) {
				String[] row = line.split("\t", -1);
				// The preamble is skipped until the row that names the columns.
				if (header == null) {
					if (Arrays.asList(row).contains("KIN_ACC_ID")) {
						header = Arrays.asList(row);
					}
					continue;
				}
				for (Identifier identifier : query.getIdentifiers()) {
					String kinase = identifier.getType() == Identifier.Type.UNIPROT
							? row[header.indexOf("KIN_ACC_ID")] : row[header.indexOf("GENE")];
					if (kinase.equals(identifier.getValue())) {
						substrates.add(new Substrate(row[header.indexOf("SUB_ACC_ID")],
								row[header.indexOf("SUB_GENE")], row[header.indexOf("SUB_GENE_ID")],
								row[header.indexOf("SUB_ORGANISM")], row[header.indexOf("SUB_MOD_RSD")]));
					}
				}
			}
		} finally {
			reader.close();
		}
		return substrates;
	}
}
