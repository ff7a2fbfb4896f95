/*
 * Enumerates the feature keys the worker writes onto nodes; toString returns each constant's
 * display text, which serves as the key.
 */
package zaldario.plugin.navigator2;

enum PluginFeatures {
    GENE_ID("Gene ID"),
    ACCESSION("Accession"),
    ORGANISM("Organism"),
    RESIDUE_SITE_GROUP("Residue Site Group");

    private final String name;

    private PluginFeatures(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
