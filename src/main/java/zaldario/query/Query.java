package zaldario.query;

import java.util.ArrayList;
import java.util.List;

/**
 * The identifiers that one call of a service looks up.
 */
public class Query {

	private final List<Identifier> identifiers = new ArrayList<Identifier>();

	public void addIdentifier(Identifier identifier) {
		identifiers.add(identifier);
	}

	public List<Identifier> getIdentifiers() {
		return identifiers;
	}
}
