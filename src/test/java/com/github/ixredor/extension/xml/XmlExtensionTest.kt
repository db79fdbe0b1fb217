/*
 * Round-trips a data class through the XML extensions, going to a string, a file and a DataInput,
 * and reads documents as trees and token streams. The tests check that equal objects come back,
 * that generic element types are kept, and how XML maps onto JSON-style tokens.
 */
package com.github.ixredor.extension.xml

import com.fasterxml.jackson.core.JsonToken
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.DataInput
import java.io.DataInputStream
import java.io.File

data class Book(val title: String, val pages: Int, val tags: List<String>)

class XmlExtensionTest {
    private val book = Book("Dune", 412, listOf("sf", "classic"))

    @Test
    fun toXmlReadsBackWithToInstance(@TempDir dir: File) {
        val xml = book.toXml()
        // The root element takes the class's simple name, and fields appear in declaration order.
        assertTrue(xml.startsWith("<Book><title>Dune</title><pages>412</pages>"), xml)
        assertEquals(book, xml.toInstance<Book>())
        val file = File(dir, "book.xml")
        book.toXml(file)
        assertEquals(xml, file.readText())
        assertEquals(book, file.toInstance<Book>())
        // The cast selects the DataInput overload rather than the one for the stream's own type.
        assertEquals(book, (DataInputStream(xml.byteInputStream()) as DataInput).toInstance<Book>())
    }

    @Test
    fun toInstanceKeepsGenericArguments() {
        val other = Book("Emma", 300, listOf("novel", "romance"))
        // Jackson would read untyped list elements as maps, so the reified type must carry Book
        // through for title access to work.
        val books = listOf(book, other).toXml().toInstance<List<Book>>()
        assertEquals(listOf(book, other), books)
        assertEquals("Emma", books[1].title)
    }

    @Test
    fun toJsonNodeAndToJsonParserReadTheDocument() {
        val xml = "<order><id>7</id><item>pen</item></order>"
        // XML text carries no types, so id reads as the string "7".
        assertEquals("7", xml.toJsonNode()["id"].asText())
        assertTrue(xml.isXml())
        assertFalse("<a><b></a>".isXml())
        val parser = xml.toJsonParser()
        // nextToken returns null at the end of the input, which ends the sequence. The root
        // element name is not emitted, and the root becomes an object.
        val tokens = generateSequence { parser.nextToken() }.map { it to parser.text }.toList()
        assertEquals(listOf(JsonToken.START_OBJECT to "{", JsonToken.FIELD_NAME to "id", JsonToken.VALUE_STRING to "7",
            JsonToken.FIELD_NAME to "item", JsonToken.VALUE_STRING to "pen", JsonToken.END_OBJECT to "}"), tokens)
    }
}
