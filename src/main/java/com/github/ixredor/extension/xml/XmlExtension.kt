/*
 * Converts between Kotlin objects and XML through one shared mapper, Xml.objectMapper, which every
 * function here delegates to. The toXml extensions write any value to a string or sink, and the
 * reified toInstance extensions read a typed value back. toJsonNode builds a tree, toJsonParser
 * opens a streaming parser, and isXml reports whether toJsonNode succeeds. Path receivers are
 * turned into File first, so they behave like the File overloads.
 */
package com.github.ixredor.extension.xml

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import java.io.DataInput
import java.io.DataOutput
import java.io.EOFException
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.Writer
import java.net.URL
import java.nio.file.Path

/**
 * Object to XML
 */
fun Any.toXml(): String {
    // Returns the serialized text in memory, while the other toXml overloads stream the same
    // output to the given target.
    return Xml.objectMapper.writeValueAsString(this)
}
fun Any.toXml(file: File) {
    return Xml.objectMapper.writeValue(file, this)
}
fun Any.toXml(path: Path) {
    return Xml.objectMapper.writeValue(path.toFile(), this)
}
fun Any.toXml(outputStream: OutputStream) {
    return Xml.objectMapper.writeValue(outputStream, this)
}
fun Any.toXml(writer: Writer) {
    return Xml.objectMapper.writeValue(writer, this)
}
fun Any.toXml(dataOutput: DataOutput) {
    return Xml.objectMapper.writeValue(dataOutput, this)
}

/**
 * XML to Object
 */
inline fun <reified T> String.toInstance(): T {
    // The receiver is the XML text itself, not a path.
    return Xml.objectMapper.readValue(this, jacksonTypeRef<T>())
}
/**
 * The reified T goes through jacksonTypeRef so generic arguments survive, letting a call such as
 * toInstance<List<Item>>() build typed elements rather than erased ones.
 */
inline fun <reified T> InputStream.toInstance(): T {
    return Xml.objectMapper.readValue(this, jacksonTypeRef<T>())
}
inline fun <reified T> Reader.toInstance(): T {
    return Xml.objectMapper.readValue(this, jacksonTypeRef<T>())
}
inline fun <reified T> URL.toInstance(): T {
    return Xml.objectMapper.readValue(this, jacksonTypeRef<T>())
}
inline fun <reified T> ByteArray.toInstance(): T {
    return Xml.objectMapper.readValue(this, jacksonTypeRef<T>())
}
inline fun <reified T> ByteArray.toInstance(offset: Int, len: Int): T {
    // Only the slice starting at offset is read: with offset 4 and len 10 the mapper sees bytes 4
    // to 13.
    return Xml.objectMapper.readValue(this, offset, len, jacksonTypeRef<T>())
}
inline fun <reified T> DataInput.toInstance(): T {
    // Adapts DataInput to an InputStream one byte at a time. readUnsignedByte yields 0 to 255 as
    // read() requires, and EOFException becomes -1 so the mapper sees a normal end of stream.
    val input = object : InputStream() {
        override fun read() = try { this@toInstance.readUnsignedByte() } catch (e: EOFException) { -1 }
    }
    return Xml.objectMapper.readValue(input, jacksonTypeRef<T>())
}
inline fun <reified T> File.toInstance(): T {
    return Xml.objectMapper.readValue(this, jacksonTypeRef<T>())
}
inline fun <reified T> Path.toInstance(): T {
    return Xml.objectMapper.readValue(this.toFile(), jacksonTypeRef<T>())
}

/**
 * XML to JSON Node
 */
fun String.toJsonNode(): JsonNode {
    return Xml.objectMapper.readTree(this)
}
fun InputStream.toJsonNode(): JsonNode {
    return Xml.objectMapper.readTree(this)
}
fun Reader.toJsonNode(): JsonNode {
    return Xml.objectMapper.readTree(this)
}
fun URL.toJsonNode(): JsonNode {
    return Xml.objectMapper.readTree(this)
}
fun ByteArray.toJsonNode(): JsonNode {
    return Xml.objectMapper.readTree(this)
}
fun ByteArray.toJsonNode(offset: Int, length: Int): JsonNode {
    return Xml.objectMapper.readTree(this, offset, length)
}
fun JsonParser.toJsonNode(): JsonNode {
    // Reads the next value from the parser's current position rather than from the start of the
    // input.
    return Xml.objectMapper.readTree(this)
}
fun File.toJsonNode(): JsonNode {
    return Xml.objectMapper.readTree(this)
}
fun Path.toJsonNode(): JsonNode {
    return Xml.objectMapper.readTree(this.toFile())
}

/**
 * Checks whether the input parses as XML
 */
fun String.isXml() = runCatching { this.toJsonNode() }.isSuccess
/**
 * runCatching turns any failure into false, so an unreadable file or a failed connection also
 * counts as not XML. Stream and reader receivers are read by the check, so that content is no
 * longer available to later reads.
 */
fun InputStream.isXml() = runCatching { this.toJsonNode() }.isSuccess
fun Reader.isXml() = runCatching { this.toJsonNode() }.isSuccess
fun URL.isXml() = runCatching { this.toJsonNode() }.isSuccess
fun ByteArray.isXml() = runCatching { this.toJsonNode() }.isSuccess
fun ByteArray.isXml(offset: Int, length: Int) = runCatching { this.toJsonNode(offset, length) }.isSuccess
fun JsonParser.isXml() = runCatching { this.toJsonNode() }.isSuccess
fun File.isXml() = runCatching { this.toJsonNode() }.isSuccess
fun Path.isXml() = runCatching { this.toFile().toJsonNode() }.isSuccess

/**
 * XML to JsonParser
 */
fun String.toJsonParser(): JsonParser {
    // The caller gets a parser positioned before the first token and should close it when done so
    // that any underlying source is released.
    return Xml.objectMapper.createParser(this)
}
fun InputStream.toJsonParser(): JsonParser {
    return Xml.objectMapper.createParser(this)
}
fun Reader.toJsonParser(): JsonParser {
    return Xml.objectMapper.createParser(this)
}
fun URL.toJsonParser(): JsonParser {
    return Xml.objectMapper.createParser(this)
}
fun ByteArray.toJsonParser(): JsonParser {
    return Xml.objectMapper.createParser(this)
}
fun ByteArray.toJsonParser(offset: Int, length: Int): JsonParser {
    return Xml.objectMapper.createParser(this, offset, length)
}
fun File.toJsonParser(): JsonParser {
    return Xml.objectMapper.createParser(this)
}
fun Path.toJsonParser(): JsonParser {
    return Xml.objectMapper.createParser(this.toFile())
}
