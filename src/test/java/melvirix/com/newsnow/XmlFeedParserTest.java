/*
 * Checks XmlFeedParser.parse(url, mode) against small feeds written to a temporary folder and
 * passed in as file URIs. The cases cover which media thumbnail becomes an item's picture, where
 * reading stops with and without the UNL mode, and what missing, malformed or cut-off input
 * returns.
 */
package melvirix.com.newsnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlFeedParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String feed(String body) throws Exception {
		File file = folder.newFile();
		// Every body gets the XML declaration in front of it, and the bytes are written as UTF-8
		// to match that declaration.
		Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8));
		return file.toURI().toString();
	}

	private static String thumb(String url, int width, int height) {
		return "<media:thumbnail url=\"" + url + "\" width=\"" + width + "\" height=\"" + height + "\"/>";
	}

	@Test
	public void pictureIsTheLargestThumbnailUnder320By240() throws Exception {
		String url = feed("<rss xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>"
				+ "<item><title>grows</title>" + thumb("small", 66, 49) + thumb("large", 144, 81) + "</item>"
				+ "<item><title>wider only</title>" + thumb("first", 100, 90) + thumb("wider", 120, 80) + "</item>"
				+ "<item><title>too big</title>" + thumb("huge", 400, 300) + "</item>"
				+ "</channel></rss>");
		// Item 1 takes 144x81 over the earlier 66x49. Item 2 keeps 100x90, because 120x80 is wider
		// but shorter. Item 3's only thumbnail, 400x300, is over the limit, so its image stays "".
		ArrayList<Episode> episodes = new XmlFeedParser().parse(url, null);
		assertEquals("large", episodes.get(0).getImage());
		assertEquals("first", episodes.get(1).getImage());
		assertEquals("", episodes.get(2).getImage());
	}

	@Test
	public void readingStopsAtTheFirstChannelEndUnlessUnl() throws Exception {
		String url = feed("<rss><channel><title>First</title>"
				+ "<item><title>One</title><link>http://one</link></item>"
				+ "<image><title>Logo</title><link>http://logo</link></image>"
				+ "</channel><channel><item><title>Two</title></item></channel></rss>");
		ArrayList<Episode> first = new XmlFeedParser().parse(url, null);
		// Without a mode, parsing stops at the first closing channel, so the second channel's item
		// is never read.
		assertEquals(1, first.size());
		// channel tags after the last item leave that item alone
		assertEquals("One", first.get(0).getTitle());
		assertEquals("http://one", first.get(0).getLink());
		// a mode made at run time counts as well as the literal
		ArrayList<Episode> both = new XmlFeedParser().parse(url, new StringBuilder("UN").append('L').toString());
		assertEquals(2, both.size());
		assertEquals("Two", both.get(1).getTitle());
	}

	@Test
	public void failuresGiveNullAndAnEmptyFeedAnEmptyList() throws Exception {
		// A missing file, a string that is not a URL, a thumbnail width that is not a number and a
		// document cut off mid-item each give null rather than a partial list.
		assertNull(new XmlFeedParser().parse(new File(folder.getRoot(), "missing.xml").toURI().toString(), null));
		assertNull(new XmlFeedParser().parse("not a url", null));
		assertNull(new XmlFeedParser().parse(feed("<rss xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><item>"
				+ "<media:thumbnail url=\"x\" width=\"wide\"/></item></channel></rss>"), null));
		assertNull(new XmlFeedParser().parse(feed("<rss><channel><item><title>cut off"), null));
		// A channel with no items gives an empty list, not null, which lets callers tell an empty
		// feed from a failure.
		assertTrue(new XmlFeedParser().parse(feed("<rss><channel><title>Quiet day</title></channel></rss>"), null).isEmpty());
	}
}
